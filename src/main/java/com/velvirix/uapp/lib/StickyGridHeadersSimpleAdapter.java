package com.velvirix.uapp.lib;

/**
 * Adapter of a StickyGridHeadersGridView whose items carry a header id: items with the same id
 * share one sticky header. The work is done by the StickyGridHeaders library.
 */
public interface StickyGridHeadersSimpleAdapter
        extends com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter {
}
