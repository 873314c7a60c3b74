/*
 * Unit tests of TreeBuilder that grow one tree on a small Dataset and read its leaves. In every
 * dataset the last columns are what the leaves summarize: a class in distribution mode, a number
 * in value mode, and two 0/1 columns in count mode. A split node sends undefined values (U) to
 * child 0, numbers at or below the split value to child 1, numbers above it to child 2, and a
 * category value to the child of the same index. Rows still pending when the depth runs out become
 * leaves, so every row ends in exactly one leaf.
 */
package tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import forest.data.Dataset;
import forest.data.Instance;
import forest.tree.nodes.LeafNode;
import forest.tree.nodes.Node;
import forest.tree.nodes.SplitNode;

import org.junit.Test;

/**
 * Each dataset has one split attribute with at most two distinct values, so the tree does not depend
 * on the seed: the root splits at the smaller value and both sides are leaves.
 */
public class TreeBuilderTest
{
	/**
	 * Double.MAX_VALUE marks an undefined attribute value, which the split sends to child 0.
	 */
	private static final double U = Double.MAX_VALUE;

	/**
	 * counts gives each column's number of categories, with 0 for a numeric column. The seed is
	 * fixed at 7 and the depth at 5, and the cast fails if the grown root is a leaf.
	 */
	private static SplitNode grow (byte mode, int lag, int leafSize, int[] counts, double[][] rows)
	{
		Dataset dataset = new Dataset (counts);
		for (int i = 0; i < rows.length; i++)
			dataset.add (new Instance (rows[i]));
		TreeBuilder builder = new TreeBuilder (7, mode);
		builder.setDataset (dataset);
		// In these tests lag matches the number of trailing columns the leaves summarize: 1, or 2
		// for the count test.
		builder.setLag (lag);
		builder.setDepth (5);
		builder.setLeafSize (leafSize);
		return (SplitNode) builder.growForest (1)[0];
	}

	@Test
	public void distributionLeafHoldsClassShares ()
	{
		SplitNode root = grow (TreeBuilder.MODE_DISTRIBUTION, 1, 3, new int[] {0, 2}, new double[][] {
				{5, 1}, {1, 0}, {5, 1}, {1, 1}, {1, 0}, {5, 1}});
		// The rows with 1 go to child 1, and their classes 0, 1, 0 give shares 2/3 and 1/3 over 3
		// rows; the three rows with 5 all have class 1.
		LeafNode left = (LeafNode) root.getChild (1);
		assertArrayEquals (new double[] {2.0 / 3, 1.0 / 3}, left.dist, 1e-9);
		assertEquals (3, left.size);
		assertArrayEquals (new double[] {0, 1}, ((LeafNode) root.getChild (2)).dist, 1e-9);
	}

	@Test
	public void valueLeafHoldsMeanTarget ()
	{
		SplitNode root = grow (TreeBuilder.MODE_VALUE, 1, 3, new int[] {0, 0}, new double[][] {
				{1, 2}, {5, 10}, {1, 4}, {5, 10}, {1, 6}, {5, 10}});
		LeafNode left = (LeafNode) root.getChild (1);
		// Child 1 gets targets 2, 4 and 6, with mean 4; child 2 gets 10 three times.
		assertEquals (4, left.v, 1e-9);
		assertEquals (3, left.size);
		assertEquals (10, ((LeafNode) root.getChild (2)).v, 1e-9);
	}

	@Test
	public void countLeafHoldsSharesOfOnes ()
	{
		SplitNode root = grow (TreeBuilder.MODE_COUNT, 2, 2, new int[] {0, 2, 2}, new double[][] {
				{1, 1, 0}, {5, 0, 0}, {1, 1, 1}, {5, 0, 1}});
		LeafNode left = (LeafNode) root.getChild (1);
		// Child 1 holds rows {1,1,0} and {1,1,1}. The first target is 1 in both (share 1) and the
		// second in one of two (share 0.5), and v is their sum, 1.5. Child 2's shares are 0 and
		// 0.5, so its v is 0.5.
		assertArrayEquals (new double[] {1, 0.5}, left.dist, 1e-9);
		assertEquals (1.5, left.v, 1e-9);
		assertEquals (2, left.size);
		assertEquals (0.5, ((LeafNode) root.getChild (2)).v, 1e-9);
	}

	@Test
	public void categoryGoesToItsOwnSlot ()
	{
		SplitNode root = grow (TreeBuilder.MODE_DISTRIBUTION, 1, 2, new int[] {3, 2}, new double[][] {
				{2, 1}, {0, 0}, {2, 1}, {0, 0}});
		assertEquals (0, root.attr);
		// Rows of category 0 (class 0) fill child 0 and rows of category 2 (class 1) fill child 2;
		// no row has category 1, so that slot stays null.
		assertArrayEquals (new double[] {1, 0}, ((LeafNode) root.getChild (0)).dist, 1e-9);
		assertNull (root.getChild (1));
		assertArrayEquals (new double[] {0, 1}, ((LeafNode) root.getChild (2)).dist, 1e-9);
	}

	@Test
	public void undefinedValueGoesToChildZero ()
	{
		SplitNode root = grow (TreeBuilder.MODE_DISTRIBUTION, 1, 2, new int[] {0, 2}, new double[][] {
				{U, 1}, {3, 0}, {U, 1}, {3, 0}});
		// Both U rows have class 1 and go to child 0, and the rows with value 3 go to child 1;
		// child 2 is null because no defined value lies above the split.
		assertArrayEquals (new double[] {0, 1}, ((LeafNode) root.getChild (0)).dist, 1e-9);
		assertArrayEquals (new double[] {1, 0}, ((LeafNode) root.getChild (1)).dist, 1e-9);
		assertNull (root.getChild (2));
	}

	/**
	 * Rows still pending when the depth runs out end in leaves, whichever split values the seed picks.
	 */
	@Test
	public void pendingNodesBecomeLeavesAtDepth ()
	{
		double[][] rows = new double[8][];
		for (int i = 0; i < rows.length; i++)
			rows[i] = new double[] {i + 1, i % 2};
		// Seeds 0 to 19 pick different split values, but with depth 2 each tree must still hold
		// all 8 rows in its leaves.
		for (long seed = 0; seed < 20; seed++)
		{
			Dataset dataset = new Dataset (new int[] {0, 2});
			for (int i = 0; i < rows.length; i++)
				dataset.add (new Instance (rows[i]));
			TreeBuilder builder = new TreeBuilder (seed, TreeBuilder.MODE_DISTRIBUTION);
			builder.setDataset (dataset);
			builder.setDepth (2);
			builder.setLeafSize (1);
			assertEquals (8, leafRows (builder.growForest (1)[0]));
		}
	}

	/**
	 * A root that no level could split, as its one attribute never varies, is still pending when the
	 * depth runs out and becomes the tree's only leaf.
	 */
	@Test
	public void unsplitRootBecomesTheLeaf ()
	{
		Dataset dataset = new Dataset (new int[] {0, 2});
		double[][] rows = {{1, 0}, {1, 1}, {1, 1}, {1, 1}};
		for (int i = 0; i < rows.length; i++)
			dataset.add (new Instance (rows[i]));
		TreeBuilder builder = new TreeBuilder (7, TreeBuilder.MODE_DISTRIBUTION);
		builder.setDataset (dataset);
		builder.setDepth (5);
		builder.setLeafSize (2);
		LeafNode leaf = (LeafNode) builder.growForest (1)[0];
		// Class 0 once and class 1 three times among 4 rows give shares of 0.25 and 0.75.
		assertArrayEquals (new double[] {0.25, 0.75}, leaf.dist, 1e-9);
		assertEquals (4, leaf.size);
	}

	/**
	 * A category value outside its count has no child slot: the build fails instead of returning a
	 * half-split tree.
	 */
	@Test (expected = ArrayIndexOutOfBoundsException.class)
	public void categoryOutsideItsCountFailsTheBuild ()
	{
		// counts {2, 2} allows categories 0 and 1 for column 0, so the row with 3 has no child
		// slot.
		grow (TreeBuilder.MODE_DISTRIBUTION, 1, 1, new int[] {2, 2}, new double[][] {
				{0, 0}, {1, 1}, {3, 1}, {0, 0}});
	}

	private static int leafRows (Node node)
	{
		if (node instanceof LeafNode)
			return ((LeafNode) node).size;
		SplitNode split = (SplitNode) node;
		// A split node with attr -1 has no split, and none may remain anywhere in the tree.
		assertEquals (false, split.attr == -1);
		int rows = 0;
		// Null children are slots that no row reached; summing the leaf sizes counts each row
		// once.
		for (int i = 0; i < split.children.length; i++)
			if (split.children[i] != null)
				rows += leafRows (split.children[i]);
		return rows;
	}
}
