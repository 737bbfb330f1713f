/*
 * Click listener that keeps an ad card and an entry index, and forwards a tap to the card's
 * onIconClick; AdCardView attaches it to the text area.
 */
package in.brideno.gre.ui.ads;

import android.view.View;

final class AdSecondaryClickListener implements View.OnClickListener {
  private final AdCardView card;
  private final int index;

  private AdSecondaryClickListener(AdCardView card, int index) {
    this.card = card;
    this.index = index;
  }

  public static View.OnClickListener create(AdCardView card, int index) {
    return new AdSecondaryClickListener(card, index);
  }

  @Override
  public void onClick(View view) {
    card.onIconClick(index, view);
  }
}
