package com.lorbedor.presentation.ui.home.view;

/**
 * The home screen as its tab pages see it (the contact button, the unread counts); the old home
 * screen's name for IHomeView2.
 */
public interface IHomeView extends IHomeView2 {
}
