/*
 * Holds one FirstItem and one SecondItem, both fixed once the constructor sets them.
 */
package common;

import item.FirstItem;
import item.SecondItem;

public final class ViewPair {

  public final FirstItem first;

  public final SecondItem second;

  public ViewPair(FirstItem first,
      SecondItem second) {
    this.first = first;
    this.second = second;
  }
}
