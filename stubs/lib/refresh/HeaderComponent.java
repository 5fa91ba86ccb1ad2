package refresh;

/** Stand-in for SmartRefreshLayout's RefreshHeader, under the name the code uses. */
public interface HeaderComponent extends RefreshComponent {
}
