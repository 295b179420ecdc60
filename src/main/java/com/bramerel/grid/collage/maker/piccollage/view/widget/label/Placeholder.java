package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

// 仅占位
class Placeholder {
}
