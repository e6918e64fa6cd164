/*
 * A Context-bound Runnable with two jobs picked by id: id 0 passes the context to G9_2.a, and any
 * other id syncs application locales on API 33 and later. The sync runs only while the
 * AppLocalesMetadataHolderService component is not in the enabled state. It reads the application
 * locales through the locale service of the first live UiDelegate. If none are set, it parses the
 * tags from f_2.b and applies them. It then enables the component so later runs skip the work, and
 * in every case it sets UiDelegate.localesSynced.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.core.app.f_2;

import collection.IndexIterator;
import collection.ObjectSet;

import com.inmobi.media.G9_2;

import compat.UiDelegate;

import java.lang.ref.WeakReference;

import locale.LocaleSet;
import locale.PlatformLocales;

public final class LocaleSyncRunnable implements Runnable {
    public final Context context;
    public final int id;

    public LocaleSyncRunnable(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final void run() {
        int id = this.id;
        Context context = this.context;
        switch (id) {
            case 0:
                G9_2.a(context);
                return;
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Any other state means
                    // this sync hasn't finished, because its last step sets the component to
                    // enabled.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleSet locales = LocaleSet.EMPTY;
                        if (sdkInt >= 33) {
                            ObjectSet<WeakReference<UiDelegate>> delegates = UiDelegate.activeDelegates;
                            IndexIterator iterator = delegates.new ElementIterator();
                            Object localeService;
                            // Uses the locale service of the first live delegate that still has a context.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    localeService = null;
                                    break;
                                }
                                UiDelegate delegate = (UiDelegate) ((WeakReference) iterator.next()).get();
                                Context delegateContext;
                                if (delegate != null && (delegateContext = delegate.getContext()) != null) {
                                    localeService = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            // If no delegate still has a live context, localeService stays null
                            // and the set is treated as empty, which leads to restoring the tags
                            // below.
                            locales = localeService != null ? new LocaleSet(new PlatformLocales(((UiDelegate.LocaleApi) null).getApplicationLocales(localeService))) : LocaleSet.EMPTY;
                        } else {
                            LocaleSet storedLocales = UiDelegate.storedLocales;
                            if (storedLocales != null) {
                                locales = storedLocales;
                            }
                        }
                        // An empty platform list means no application locales were found. The tags
                        // from f_2.b(context) are then parsed and applied through this context's
                        // own locale service, which is skipped if that service is null.
                        if (locales.platform.list.isEmpty()) {
                            String storedTags = f_2.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                ((UiDelegate.LocaleApi) null).setApplicationLocales(systemService, UiDelegate.LocaleParser.parse(storedTags));
                            }
                        }
                        // The flag value 1 is PackageManager.DONT_KILL_APP. Enabling the component
                        // records that the sync is done, so the state check above skips all of
                        // this on later runs.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path of this branch, including below API 33 and when the component
                // was already enabled.
                UiDelegate.localesSynced = true;
                return;
        }
    }
}
