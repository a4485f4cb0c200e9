package fenvarel.livewallpaper3d02free2;

import android.content.Context;

import rajawali.wallpaper.Wallpaper;

/**
 * The live wallpaper the phone's picker binds. Its engine draws a Renderer that reads the same
 * preferences file the Settings screen writes.
 */
public class Service extends Wallpaper {
	public Engine onCreateEngine(){
		return new WallpaperEngine(getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE), getBaseContext(), new Renderer(this));
	}
}
