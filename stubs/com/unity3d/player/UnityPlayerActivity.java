// Stand-in for Unity's player activity: the engine is not rebuilt, one solid view stands where the game draws.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View game = new View(this);
		game.setBackgroundColor(0xFF2E7D32);
		setContentView(game);
	}
}
