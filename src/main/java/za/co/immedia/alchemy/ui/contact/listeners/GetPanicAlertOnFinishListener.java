package za.co.immedia.alchemy.ui.contact.listeners;

import com.google.gson.internal.LinkedTreeMap;

/**
 * The outcome of reading the panic alert: a map holding "status".
 */
public interface GetPanicAlertOnFinishListener {
    void onSuccess(LinkedTreeMap<String, Boolean> result);

    void onError(Throwable e);
}
