/*
 * Downloads one recording on a worker thread and finishes the screen afterwards, with a toast if
 * the download failed. The recording is picked by the static strGelen, which onCreate reads once,
 * so it must be set before the activity starts. The static indir does the copying, and
 * ItemClickListener uses it for catalog files too.
 */
package avm.androiddukkan.ism;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the recording strGelen ("00", "01" or "02") into /sdcard/androidavm/istkring off the
 * main thread, shows its progress and finishes; a failed download leaves no file.
 */
public class DosyaIndirmeYoneticisi extends Activity {
	public static String strGelen = "00";

	/** Told how far a download has got, in percent. */
	public interface Ilerleme {
		void ilerle(int yuzde);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		setContentView(progressBar);
		// For strGelen "01" the file is 01.mp3, fetched from the ring folder and saved under the
		// same name.
		final String fileName = strGelen + ".mp3";
		new Thread(new Runnable() {
			public void run() {
				final boolean indi = indir("http://downloads.example/mp3/ring/istk/" + fileName,
						new File("/sdcard/androidavm/istkring/" + fileName), new Ilerleme() {
							public void ilerle(final int yuzde) {
								// Views may only be touched on the main thread, so each percent
								// step is posted there.
								runOnUiThread(new Runnable() {
									public void run() {
										progressBar.setProgress(yuzde);
									}
								});
							}
						});
				runOnUiThread(new Runnable() {
					public void run() {
						if (!indi) {
							Toast.makeText(DosyaIndirmeYoneticisi.this, R.string.indirme_hatasi, Toast.LENGTH_LONG).show();
						}
						finish();
					}
				});
			}
		}).start();
	}

	/**
	 * Copies adres into hedef, telling ilerleme the percent done; on failure deletes hedef and
	 * returns false.
	 */
	public static boolean indir(String adres, File hedef, Ilerleme ilerleme) {
		try {
			URLConnection baglanti = new URL(adres).openConnection();
			// This is -1 when the server sends no length, and then no progress is reported at all.
			long boy = baglanti.getContentLengthLong();
			try (InputStream in = baglanti.getInputStream(); OutputStream out = new FileOutputStream(hedef)) {
				byte[] tampon = new byte[8192];
				long toplam = 0;
				int n;
				while ((n = in.read(tampon)) > 0) {
					out.write(tampon, 0, n);
					toplam += n;
					if (boy > 0) {
						// Long arithmetic keeps large files from overflowing: 50000 of 200000
						// bytes gives 25.
						ilerleme.ilerle((int) (toplam * 100 / boy));
					}
				}
			}
			return true;
		} catch (IOException e) {
			// The catch covers opening, reading and writing, including a hedef folder that does
			// not exist, so a partly written file is removed.
			hedef.delete();
			return false;
		}
	}
}
