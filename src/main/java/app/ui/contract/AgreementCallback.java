package app.ui.contract;

import androidx.annotation.RestrictTo;

public interface AgreementCallback extends ApiClient {
    /**
     * Only the library group and subclasses are meant to call setAgreed.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setAgreed(boolean isViewAtOffset);
}
