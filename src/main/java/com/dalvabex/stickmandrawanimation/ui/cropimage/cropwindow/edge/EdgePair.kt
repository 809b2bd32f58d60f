package com.dalvabex.stickmandrawanimation.ui.cropimage.cropwindow.edge

/**
 * A pair of edges of a rectangle, primary and it's cross edge.
 */
class EdgePair {

    /**
     * The primary edge of the edge pair, e.g. left edge of a rectangle
     */
    var primary: Edge

    /**
     * The secondary edge of the edge pair
     */
    var secondary: Edge

    /**
     * Both edges are required here but can be reassigned later through the public properties.
     */
    constructor(
        primary: Edge,
        secondary: Edge
    ) {
        this.primary = primary
        this.secondary = secondary
    }
}
