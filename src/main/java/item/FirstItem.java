package item;

/** The first item of a common.ViewPair. */
public class FirstItem {
}
