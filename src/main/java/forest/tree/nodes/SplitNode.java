/*
 * Holds one test of a grown tree in public fields: the attribute, the numeric threshold and the
 * children, indexed by the slot an instance falls into.
 */
package forest.tree.nodes;

/**
 * A node that tests one attribute and routes each instance to a child slot.
 * <p>
 * A numeric split calls initChildren(2) and uses three slots: 0 for an undefined value
 * (Double.MAX_VALUE), 1 for a value not greater than split and 2 for a greater one. A categorical split
 * with n categories calls initChildren(n) and uses slots 0 to n - 1, one per category value. So
 * initChildren(n) allocates n + 1 slots; the last one stays empty for a categorical split. A slot that
 * no instance reached is null.
 */
public class SplitNode extends Node
{
	/**
	 * The tested attribute, or -1 while the node is not split.
	 */
	public int attr = -1;
	/**
	 * The threshold of a numeric split.
	 */
	public double split;
	/**
	 * Indexed by slot as the class comment lays out; for a numeric split the array has length 3.
	 */
	public Node[] children;

	/**
	 * Allocates n + 1 empty child slots (see the class comment).
	 */
	public void initChildren (int n)
	{
		children = new Node[n + 1];
	}

	public void setChild (int i, Node node)
	{
		// i must be below the n + 1 slots from initChildren; before initChildren, children is
		// still null.
		children[i] = node;
	}

	public Node getChild (int i)
	{
		return children[i];
	}

	/**
	 * Called once the node is built. A node keeps no build-time state, so this leaves attr, split and
	 * children as they are.
	 */
	public void clear ()
	{
	}
}
