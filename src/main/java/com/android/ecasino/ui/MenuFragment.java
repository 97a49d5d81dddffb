/*
 * Full-screen menu that hides the toolbar while it is shown. Each handler, bound by the generated
 * binder, asks the main activity to show another screen. onShare opens a share chooser, and
 * onClose removes the last fragment instead.
 */
package com.android.ecasino.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.android.ecasino.R;

import java.util.Locale;

public class MenuFragment extends BaseFragment {

	public static MenuFragment newInstance() {
		return new MenuFragment();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.menu;
	}

	@Override
	protected void onCreateView() {
		getMainActivity().getToolbar().setVisibility(View.GONE);
	}

	@OnClick(R.id.menuLocations)
	public void onLocations() {
		getMainActivity().showFragment(HomeFragment.newInstance());
	}
	
	@OnClick(R.id.menuMap)
	public void onMap() {
		// Opens the map in list mode with every casino the activity holds.
		getMainActivity().showFragment(MapFragment.newInstance(getMainActivity().getCasinoDatas(), false));
	}
	
	@OnClick(R.id.menuNews)
	public void onNews() {
		getMainActivity().showFragment(NewsFragment.newInstance());
	}
	
	@OnClick(R.id.menuSettings)
	public void onSettings() {
		getMainActivity().showFragment(SettingsFragment.newInstance());
	}

	@OnClick(R.id.menuPromotions)
	public void onPromotions() {
		getMainActivity().showFragment(PromotionsFragment.newInstance());
	}

	@OnClick(R.id.menuTerms)
	public void onTerms() {
		// The page language comes from getLocale.
		getMainActivity().showFragment(WebviewFragment.newInstance("http://portal.example/export/terms?lang=" + getLocale(), getString(R.string.terms)));
	}

    @OnClick(R.id.menuAbout)
    public void onAbout() {
        getMainActivity().showFragment(WebviewFragment.newInstance("http://portal.example/export/aboutus?lang=" + getLocale(), getString(R.string.aboutus)));
    }

	private String getLocale() {
		// Only Bulgarian is kept; any other device language asks for English, e.g. "de" gives
		// "en".
		return Locale.getDefault().getLanguage().equals("bg") ? "bg" : "en";
	}

	@OnClick(R.id.menuShare)
	public void onShare() {
		// Share text
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The package name is appended straight after the share text, with no separator added
		// here.
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + getMainActivity().getPackageName());
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share)));
	}

	@OnClick(R.id.menuClose)
	public void onClose() {
		getMainActivity().removeLastFragment();
	}
}
