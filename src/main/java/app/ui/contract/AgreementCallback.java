package app.ui.contract;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface AgreementCallback extends RefreshComponent {
    /**
     * Only the library group and subclasses are meant to call setAgreed.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setAgreed(boolean isViewAtOffset);
}
