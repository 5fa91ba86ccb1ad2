package refresh;

/** Stand-in for SmartRefreshLayout's RefreshKernel, under the name the code uses: what a header or footer gets on onInitialized. */
public interface LayoutKernel {
    RefreshLayout2 getRefreshLayout();
}
