// Stand-in for GeckoLib (host): only what the mod calls.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

public class RenderPassInfo<R extends GeoRenderState> {
    private final R renderState;
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;

    public RenderPassInfo(R renderState) {
        this.renderState = renderState;
    }

    public R renderState() {
        return renderState;
    }

    public <D> D getGeckolibData(DataTicket<D> ticket) {
        return renderState.getGeckolibData(ticket);
    }

    public void setModelScale(float widthScale, float heightScale) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
    }

    public float widthScale() {
        return widthScale;
    }

    public float heightScale() {
        return heightScale;
    }
}
