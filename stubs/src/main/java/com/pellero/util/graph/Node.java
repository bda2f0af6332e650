/* Stand-in for the inventory server's API: a node of a Graph, holding one element. */
package com.pellero.util.graph;

public interface Node {

    Object getElement();
}
