/*
 * Declares a SessionViewModel subtype with no members of its own, so it behaves exactly as
 * SessionViewModel.
 */
package app.screen;

import com.jallarex.base.SessionViewModel;

public class ServiceBaseScreen extends SessionViewModel {
}
