// Stand-in for the YouTube player API's YouTubeBaseActivity (com.google.android.youtube.player):
// the Activity that hosts a YouTubePlayerView. The stand-in player needs nothing from it.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
