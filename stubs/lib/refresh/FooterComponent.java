package refresh;

/** Stand-in for SmartRefreshLayout's RefreshFooter, under the name the code uses. */
public interface FooterComponent extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
