package app.ui.contract;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * Adds no members; it is a RefreshComponent under its own name.
 */
public interface SimpleContract extends RefreshComponent {

}
