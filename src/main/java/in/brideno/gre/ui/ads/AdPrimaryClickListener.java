/*
 * Click listener that keeps an ad card and an entry index, and forwards a tap to the card's
 * onActionClick, which opens that entry's store page.
 */
package in.brideno.gre.ui.ads;

import android.view.View;

final class AdPrimaryClickListener implements View.OnClickListener {
  private final AdCardView card;
  private final int index;

  private AdPrimaryClickListener(AdCardView card, int index) {
    this.card = card;
    this.index = index;
  }

  public static View.OnClickListener create(AdCardView card, int index) {
    return new AdPrimaryClickListener(card, index);
  }

  @Override
  public void onClick(View view) {
    card.onActionClick(index, view);
  }
}
