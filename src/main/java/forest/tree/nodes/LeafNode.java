/*
 * Keeps its three statistics in public fields, which the small mutators fill step by step.
 */
package forest.tree.nodes;

/**
 * A node that ends a path. tree.TreeBuilder fills dist with counts (initDistribution, increment) and
 * v with a sum (addValue), then divides both by size, the number of instances that reached the leaf.
 */
public class LeafNode extends Node
{
	public double[] dist;
	public double v;
	public int size;

	/**
	 * Starts a distribution of n zero counts.
	 */
	public void initDistribution (int n)
	{
		dist = new double[n];
	}

	public void increment (int i)
	{
		// i is a category number, so initDistribution must first have been called with more than i
		// entries.
		dist[i]++;
	}

	public void addValue (double x)
	{
		v += x;
	}

	/**
	 * Called once the counts are complete, before they are divided. A node keeps no build-time state,
	 * so this leaves dist, v and size as they are.
	 */
	public void clear ()
	{
	}
}
