/* Stand-in for the inventory server's API: a directed graph kept as adjacency sets. */
package com.pellero.util.graph.asdg;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.pellero.util.graph.Edge;
import com.pellero.util.graph.Graph;
import com.pellero.util.graph.Node;

/**
 * Nodes compare by identity. Each node keeps the ordered sets of its outgoing and incoming edges.
 * Not thread-safe.
 */
public class AdjacencySetDirectedGraph implements Graph {

    private final Map<AdjacencyNode, Boolean> nodes = new LinkedHashMap<AdjacencyNode, Boolean>();

    public Node addNode(Object element) {
        AdjacencyNode node = new AdjacencyNode(element);
        nodes.put(node, Boolean.TRUE);
        return node;
    }

    public void addEdge(Node source, Node destination) {
        AdjacencyNode from = member(source);
        AdjacencyNode to = member(destination);
        if (from.successors.containsKey(to)) {
            return;
        }
        DirectedEdge edge = new DirectedEdge(from, to);
        from.successors.put(to, edge);
        to.predecessors.put(from, edge);
    }

    public boolean containsEdge(Node source, Node destination) {
        AdjacencyNode from = member(source);
        return from.successors.containsKey(destination);
    }

    public Iterator<Node> getNodes() {
        return new ArrayList<Node>(nodes.keySet()).iterator();
    }

    public Iterator<Edge> getEdges(Node node) {
        AdjacencyNode member = member(node);
        Set<Edge> edges = new LinkedHashSet<Edge>();
        edges.addAll(member.successors.values());
        edges.addAll(member.predecessors.values());
        return edges.iterator();
    }

    public Iterator<Object> breadthFirst() {
        Map<AdjacencyNode, Integer> inDegree = new HashMap<AdjacencyNode, Integer>();
        for (AdjacencyNode node : nodes.keySet()) {
            int count = node.predecessors.size();
            if (node.predecessors.containsKey(node)) {
                count--;
            }
            inDegree.put(node, count);
        }
        List<Object> result = new ArrayList<Object>(nodes.size());
        Set<AdjacencyNode> visited = new HashSet<AdjacencyNode>();
        Deque<AdjacencyNode> queue = new ArrayDeque<AdjacencyNode>();
        while (visited.size() < nodes.size()) {
            for (AdjacencyNode node : nodes.keySet()) {
                if (!visited.contains(node) && inDegree.get(node) == 0) {
                    queue.add(node);
                    visited.add(node);
                }
            }
            if (queue.isEmpty()) {
                // only cycles remain: enter one at its earliest added node
                for (AdjacencyNode node : nodes.keySet()) {
                    if (!visited.contains(node)) {
                        queue.add(node);
                        visited.add(node);
                        break;
                    }
                }
            }
            while (!queue.isEmpty()) {
                AdjacencyNode node = queue.removeFirst();
                result.add(node.getElement());
                for (AdjacencyNode next : node.successors.keySet()) {
                    if (next == node || visited.contains(next)) {
                        continue;
                    }
                    int remaining = inDegree.get(next) - 1;
                    inDegree.put(next, remaining);
                    if (remaining == 0) {
                        queue.add(next);
                        visited.add(next);
                    }
                }
            }
        }
        return result.iterator();
    }

    public Iterator<Object> breadthFirst(Node start) {
        AdjacencyNode first = member(start);
        List<Object> result = new ArrayList<Object>();
        Set<AdjacencyNode> visited = new HashSet<AdjacencyNode>();
        Deque<AdjacencyNode> queue = new ArrayDeque<AdjacencyNode>();
        queue.add(first);
        visited.add(first);
        while (!queue.isEmpty()) {
            AdjacencyNode node = queue.removeFirst();
            result.add(node.getElement());
            for (AdjacencyNode next : node.successors.keySet()) {
                if (visited.add(next)) {
                    queue.add(next);
                }
            }
        }
        return result.iterator();
    }

    private AdjacencyNode member(Node node) {
        if (!(node instanceof AdjacencyNode) || !nodes.containsKey(node)) {
            throw new IllegalArgumentException("Node is not part of this graph: " + node);
        }
        return (AdjacencyNode) node;
    }

    private static final class AdjacencyNode implements Node {
        private final Object element;
        private final Map<AdjacencyNode, DirectedEdge> successors = new LinkedHashMap<AdjacencyNode, DirectedEdge>();
        private final Map<AdjacencyNode, DirectedEdge> predecessors = new LinkedHashMap<AdjacencyNode, DirectedEdge>();

        AdjacencyNode(Object element) {
            this.element = element;
        }

        public Object getElement() {
            return element;
        }
    }

    private static final class DirectedEdge implements Edge {
        private final Node source;
        private final Node destination;

        DirectedEdge(Node source, Node destination) {
            this.source = source;
            this.destination = destination;
        }

        public Node[] getNodes() {
            return new Node[] {source, destination};
        }
    }
}
