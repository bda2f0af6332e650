/* Stand-in for the inventory server's API: a directed graph over arbitrary elements. */
package com.pellero.util.graph;

import java.util.Iterator;

public interface Graph {

    /** Adds a new node for the element (equal elements still get separate nodes) and returns it. */
    Node addNode(Object element);

    /** Adds the edge from source to destination unless it is already there. */
    void addEdge(Node source, Node destination);

    boolean containsEdge(Node source, Node destination);

    /** All nodes, in the order they were added. */
    Iterator<Node> getNodes();

    /** Every edge that starts or ends at the node. */
    Iterator<Edge> getEdges(Node node);

    /**
     * The elements of all nodes, each once, breadth first in dependency order: a node comes after
     * every node with an edge into it (self-loops aside). Ties keep insertion order. Nodes on a cycle
     * are still all returned, the cycle being entered at its earliest added node.
     */
    Iterator<Object> breadthFirst();

    /** The elements of the start node and every node reachable from it, each once, breadth first. */
    Iterator<Object> breadthFirst(Node start);
}
