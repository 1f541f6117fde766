package com.jalnotro.helpservice.module_video.view;

/**
 * The flash of the back camera while recording: off, or on as a torch.
 */
public enum FlashType {
    OFF, TORCH
}
