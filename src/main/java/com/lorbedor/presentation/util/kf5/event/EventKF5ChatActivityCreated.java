package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the customer service chat was opened.
 */
public class EventKF5ChatActivityCreated {
}
