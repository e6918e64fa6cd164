/*
 * Bundles several small adapters and static helpers behind one class, with a kind value choosing
 * the listener type in invoke. It converts Label objects to Bundles, builds AES-GCM-SIV primitives
 * after checking cipher support, and forwards decoder queries to MediaCodecUtil. It also offers
 * string-joining helpers and a release routine for retriever objects.
 */
package app.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.bytedance.sdk.component.adexpress.dynamic.cm.xyk;

import io.bidmachine.media3.common.Label;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class MediaRetrieverHelper implements events.ListenerSet.EventHandler,
        androidx.media3.exoplayer.mediacodec.MediaCodecSelector, notifications.ListenerList.Event, base.Function,
        keysets.KeyEntrySet.Entry.EntryConsumer, internal.PrimitiveConstructor.ConstructionFunction  {
  public final int kind;

  public MediaRetrieverHelper(int kind) {
    this.kind = kind;
  }

  public MediaRetrieverHelper(MediaAnalyticsListener.EventTime eventTime, String text, long first, long second) {
    this.kind = 0;
  }

  public MediaRetrieverHelper(analytics.AnalyticsListener.EventTime eventTime, float value) {
    this.kind = 5;
  }




  public static boolean matchesName(xyk compositeRenderer, String argString) {
    // Android's TextUtils.equals treats two nulls as equal, so a null name matches a null
    // argument.
    return TextUtils.equals(compositeRenderer.yd().jd(), argString);
  }




  /**
   * Concatenates url, then size, then string2; ("u", 5, "s") produces "u5s", and the builder is
   * returned so the caller can keep appending.
   */
  public static StringBuilder newStringBuilder(int size, String url, String string2){
    StringBuilder result = new StringBuilder(url);
    result.append(size);
    result.append(string2);
    return result;
  }


  @Override
  public void invoke(Object o) {
    switch (kind) {
      case 0:
        MediaAnalyticsListener listener = (MediaAnalyticsListener) o;
        listener.getClass();
        break;
      default:
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) o;
        analyticsListener.getClass();
        break;
    }
  }

  @Override
  public Object apply(Object t) {
    // Expects a Label and returns its Bundle form, the reverse of BundleAdapter.apply.
    return ((Label) t).toBundle();
  }

  @Override
  public Object constructPrimitive(keys.Key key) throws GeneralSecurityException {
    aead.AesGcmSivKey pKey = (aead.AesGcmSivKey) key;
    ThreadLocal localCipher = ciphers.CipherCache.localCipher;
    handlers.CipherSource userThreadCipher = new handlers.CipherSource(9);
    byte[] testBytes = gcmsiv.AesGcmSiv.testBytes;
    // The cipher comes from a CipherSource and must pass isCompatible; otherwise no primitive is
    // built and IllegalStateException is thrown.
    if (gcmsiv.AesGcmSiv.isCompatible(userThreadCipher.get())) {
      return new gcmsiv.AesGcmSiv(
          ((binary.Bytes) pKey.keyBytes.value).toByteArray(),
          pKey.outputPrefix.toByteArray(),
        userThreadCipher);
    }

    throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
  }

  @Override
  public void accept(keysets.KeyEntrySet.Entry factory) {
  }

  @Override
  public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
    // Passes all three flags straight through, so filtering for secure or tunneling decoders
    // happens inside MediaCodecUtil.
    return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
  }

  /**
   * Appends the four parts in order and returns nothing; the caller reads the result from its own
   * builder.
   */
  public static void appendParts(StringBuilder pathBuilder, String encodedPath, String s, String host, String port) {
    pathBuilder.append(encodedPath);
    pathBuilder.append(s);
    pathBuilder.append(host);
    pathBuilder.append(port);
  }

  /**
   * Picks a release path by runtime type: close for AutoCloseable, an orderly shutdown for
   * ExecutorService, and release otherwise.
   */
  public static void releaseRetriever(MediaMetadataRetriever newRetriever) throws Exception {
    if (newRetriever instanceof AutoCloseable) {
      ((AutoCloseable) newRetriever).close();
    } else if (newRetriever instanceof ExecutorService) {
      ExecutorService service = (ExecutorService) newRetriever;
      // The common ForkJoinPool is treated as already terminated, so it is never shut down here.
      boolean terminated = service == ForkJoinPool.commonPool() || service.isTerminated();
      if (!terminated) {
        service.shutdown();
        boolean interrupted = false;
        while (!terminated) {
          try {
            // Waits in one-day slices until termination; the first interrupt escalates to
            // shutdownNow, and later interrupts just continue the wait.
            terminated = service.awaitTermination(1, TimeUnit.DAYS);
          } catch (InterruptedException unused) {
            if (!interrupted) {
              service.shutdownNow();
              interrupted = true;
            }
          }
        }
        if (interrupted) {
          // Restores the interrupt flag that awaitTermination cleared, so callers can still see
          // the interruption.
          Thread.currentThread().interrupt();
        }
      }
    } else {
      newRetriever.release();
    }
  }
}
