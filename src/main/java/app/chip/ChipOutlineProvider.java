/*
 * Gives a Chip's view outline from its ChipDrawable, so shadows and clipping follow the drawn chip
 * shape rather than the view bounds.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  @Override
  @TargetApi(21)
  public final void getOutline(View view, Outline outline) {
    ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      // Without a drawable, the outline is made fully transparent, so no visible shadow is cast.
      outline.setAlpha(0.0F);
    }
  }

  public ChipOutlineProvider(Chip chip) {
    super();
    this.chip = chip;
  }
}
