// Stand-in for the platform SDK's Application (the real SDK can't be had here).
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
