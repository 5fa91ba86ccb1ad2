package item;

/** The second item of a common.ViewPair. */
public class SecondItem {
}
