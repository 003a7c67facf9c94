package com.lorbedor.presentation.ui.camera2.event;

/**
 * Posted when the photo watermark settings change, so the camera screen redraws its watermark.
 */
public class EventSetWaterMarker {
}
