/*
 * Holds fixed integer identifiers for XML resources, one per name, which callers pass or compare.
 */
package com.google.android.gms.common;

public final class R$xml {
  public static final int image_share_filepaths          = 0x7f140000;
  public static final int standalone_badge               = 0x7f140001;
  /**
   * Each badge variant gets its own value, and no two constants here share one.
   */
  public static final int standalone_badge_gravity_bottom_end  = 0x7f140002;
  public static final int standalone_badge_gravity_bottom_start = 0x7f140003;
  public static final int standalone_badge_gravity_top_start = 0x7f140004;
  public static final int standalone_badge_offset        = 0x7f140005;
}
