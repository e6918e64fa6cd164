/*
 * Bundles several unrelated adapters in one class: static helpers for bundles, parcels, strings,
 * value checks and Firebase auth error replies, a kind-switched transform, a reader that rebuilds
 * an ad group entry from a Bundle, and a kind-switched listener cast. The kind field is the only
 * state; the convenience constructors fix it to 0 or 6 and drop their other arguments. In c, keyed
 * Bundle entries pass through null defaults into one AdGroupEntry.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.DisplayMetrics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.exoplayer.source.BundledExtractorsAdapter;
import io.bidmachine.media3.extractor.Extractor;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.ArrayList;

public
final class BundleAdapter2 implements mediautil.Listeners.EventHandler, com.google.android.exoplayer2.f_2.a_2, Function, playerutil.PlayerListeners.PlayerEventHandler, functions.Transform {
	public final int kind;

	public BundleAdapter2(int i) {
		this.kind = i;
	}

	public BundleAdapter2(playeranalytics.PlayerEventListener.PlayerEventStamp eventStamp, Metadata metadata) {
		this.kind = 6;
	}

	public BundleAdapter2(MediaEventListener.EventStamp eventStamp, int i, int i2) {
		this.kind = 0;
	}

	public static Bundle newStringBundle(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	public static IObjectWrapper readObjectWrapper(Parcel parcel) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
		// The parcel is recycled after the read, so the caller must not touch it again once this
		// returns.
		parcel.recycle();
		return wrapper;
	}

	public static String appendStrings(StringBuilder sb, String s1, String s2) {
		sb.append(s1);
		sb.append(s2);
		return sb.toString();
	}

	/**
	 * Each value goes to ValueChecks.checkValue in argument order, i first and then i2 through i5.
	 */
	public static void checkValues(int i, int i2, int i3, int i4, int i5) {
		validation.ValueChecks.checkValue(i);
		validation.ValueChecks.checkValue(i2);
		validation.ValueChecks.checkValue(i3);
		validation.ValueChecks.checkValue(i4);
		validation.ValueChecks.checkValue(i5);
	}

	public static void replyWithTaskError(GeneratedAndroidFirebaseAuth.Result result, Task task) {
		result.error(FlutterFirebaseAuthPluginException.parserExceptionToFlutter(task.getException()));
	}

	@Override
	public Object apply(Object obj) {
		// Kinds 5 and 7 pick their own conversion; every other kind, including 0 and 6 from the
		// convenience constructors, treats the argument as an Extractor.
		switch (this.kind) {
			case 5:
				DisplayMetrics displayMetrics = (DisplayMetrics) obj;
				return UIUtils.a(displayMetrics);
			case 7:
				StreamKey key = (StreamKey) obj;
				return key.toBundle();
			default:
				Extractor extractor = (Extractor) obj;
				return BundledExtractorsAdapter.a(extractor);
		}
	}

	@Override
	public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
		// Keys are the indices written in base 36, so 0 through 7 become the single characters "0"
		// through "7"; a missing long or boolean reads as 0 or false.
		long adGroupTimeUs = bundle.getLong(Integer.toString(0, 36));
		// Missing int entries fall back to -1 rather than 0.
		int contentResumeOffsetUs = bundle.getInt(Integer.toString(1, 36), -1);
		int adIndexInAdGroup = bundle.getInt(Integer.toString(7, 36), -1);
		ArrayList<Uri> arrayList = bundle.getParcelableArrayList(Integer.toString(2, 36));
		int[] adDurationsUs = bundle.getIntArray(Integer.toString(3, 36));
		long[] adResumeOffsetUs = bundle.getLongArray(Integer.toString(4, 36));
		long adDurationsUsNotNull = bundle.getLong(Integer.toString(5, 36));
		boolean containsExtra = bundle.getBoolean(Integer.toString(6, 36));

		// Absent arrays become empty ones, so AdGroupEntry never receives a null array; for
		// example, a bundle holding only key "0" yields empty int, Uri and long arrays.
		if (adDurationsUs == null) {
			adDurationsUs = new int[0];
		}
		Uri[] uriArr = new Uri[0];
		// Passing the zero-length array lets toArray allocate a Uri array of the right size;
		// without a list, the empty array is used directly.
		Uri[] adUris = arrayList != null ? (Uri[]) arrayList.toArray(uriArr) : uriArr;
		if (adResumeOffsetUs == null) {
			adResumeOffsetUs = new long[0];
		}

		return new playerads.AdState.AdGroupEntry(adGroupTimeUs, contentResumeOffsetUs, adIndexInAdGroup, adDurationsUs, adUris, adResumeOffsetUs, adDurationsUsNotNull, containsExtra);
	}

	@Override
	public void invoke(Object obj) {
		// A null listener makes getClass throw NullPointerException; otherwise the cast is the
		// only effect.
		switch (this.kind) {
			case 0:
				((MediaEventListener) obj).getClass();
				return;
			default:
				((playeranalytics.PlayerEventListener) obj).getClass();
				return;
		}
	}
}
