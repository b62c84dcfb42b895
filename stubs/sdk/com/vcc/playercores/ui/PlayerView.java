// Stand-in for the maker's video player SDK (com.vcc.playercores), which is not available: the view a
// video is shown in. It holds the player attached to it and draws nothing.
package com.vcc.playercores.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.vcc.playerexts.VCCPlayer;

public class PlayerView extends FrameLayout {
  private VCCPlayer player;

  public PlayerView(Context context) {
    super(context);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VCCPlayer getPlayer() {
    return player;
  }

  public void setPlayer(VCCPlayer player) {
    this.player = player;
  }
}
