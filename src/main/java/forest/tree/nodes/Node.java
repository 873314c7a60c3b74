package forest.tree.nodes;

/**
 * A node of a tree grown by tree.TreeBuilder: a SplitNode that routes instances to its children, or
 * a LeafNode that holds what the instances reaching it have in common.
 */
public abstract class Node
{
}
