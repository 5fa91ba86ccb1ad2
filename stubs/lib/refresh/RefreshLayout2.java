package refresh;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface, under the name the code uses (see com.scwang.smartrefresh.layout.SmartRefreshLayout). */
public interface RefreshLayout2 {
}
