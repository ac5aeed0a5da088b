/*
 * Shows the bundled page imarso.html in a WebView with built-in zoom and a default and minimum
 * font size of 13; the fragment keeps no state and newInstance ignores its argument.
 */
package avm.androiddukkan.ism;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class MarsOrjinal extends Fragment {
	/**
	 * Not a Fragment callback; when called it ends the whole process through System.exit.
	 */
	public void onBackPressed() {
		cikis();
	}

	public static MarsOrjinal newInstance(String content) {
		MarsOrjinal fragment=new MarsOrjinal();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.web, container, false);

		String strHTML="file:///android_asset/imarso.html";
		((WebView)view.findViewById(R.id.web)).getSettings().setBuiltInZoomControls(true);
		((WebView)view.findViewById(R.id.web)).getSettings().setMinimumFontSize(13);
		((WebView)view.findViewById(R.id.web)).getSettings().setDefaultFontSize(13);
		((WebView)view.findViewById(R.id.web)).loadUrl(strHTML);

		return(view);
	}

	private void cikis() {
		System.exit(0);
	}
}
