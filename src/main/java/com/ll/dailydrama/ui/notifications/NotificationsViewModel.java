/*
 * Empty ViewModel; it adds no state or behaviour to the base class.
 */
package com.ll.dailydrama.ui.notifications;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {
}
