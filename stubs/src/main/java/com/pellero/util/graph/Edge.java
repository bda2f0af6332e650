/* Stand-in for the inventory server's API: a directed edge of a Graph. */
package com.pellero.util.graph;

public interface Edge {

    /** Two nodes: index 0 is the source, index 1 the destination. */
    Node[] getNodes();
}
