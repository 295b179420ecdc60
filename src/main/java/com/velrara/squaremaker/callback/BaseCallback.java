package com.velrara.squaremaker.callback;

public interface BaseCallback {
}
