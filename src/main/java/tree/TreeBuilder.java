package tree;

import forest.data.Dataset;
import forest.data.Instance;
import forest.tree.nodes.LeafNode;
import forest.tree.nodes.Node;
import forest.tree.nodes.SplitNode;
import forest.util.ParallelSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class TreeBuilder
{
	public static final byte MODE_DISTRIBUTION = 0;
	public static final byte MODE_VALUE = 1;
	public static final byte MODE_COUNT = 2;

	private int depth;
	private int leafSize;
	private Dataset dataset;
	private Random random;
	/**
	 * pending and pendingIndices are parallel lists: the n-th index array holds the dataset rows
	 * reaching the n-th pending node.
	 */
	private List pending;
	private List pendingIndices;
	private Map parents;
	private byte mode;
	private int lag;
	
	public TreeBuilder (long seed, byte mode)
	{
		// All trees draw from this one generator, so the same seed and dataset give the same
		// forest.
		random = new Random (seed);
		this.mode = mode;
		lag = 1;
	}
	
	public void setDataset (Dataset dataset)
	{
		this.dataset = dataset;
	}

	public void setLag (int lag)
	{
		this.lag = lag;
	}

	public Dataset getDataset ()
	{
		return dataset;
	}

	public int getDepth ()
	{
		return depth;
	}

	public int getLeafSize ()
	{
		return leafSize;
	}

	public void reset ()
	{
		pending = new LinkedList ();
		pendingIndices = new LinkedList ();
		parents = new HashMap ();
	}
	
	public void setSeed (long seed)
	{
		random = new Random (seed);
	}

	public int getLag ()
	{
		return lag;
	}

	public void setDepth (int depth)
	{
		// Caps depth at one more than the number of split attributes. The dataset must be set
		// before this is called.
		this.depth = depth >= dataset.getAttributeCount () - lag + 1 ? dataset.getAttributeCount () - lag + 1
				: depth;
	}
	
	public void setLeafSize (int leafSize)
	{
		this.leafSize = leafSize;
	}

	public Node[] growForest (int numberOfTrees)
	{
		Node[] forest = new Node[numberOfTrees];
		for (int i = 0; i < forest.length; i++)
			forest[i] = growTree ();
		// The work lists are dropped after the forest is built; growTree recreates them per tree
		// through reset.
		release ();
		return forest;
	}

	private Node growTree ()
	{
		reset ();
		SplitNode root = null;
		// No tree is grown for depth 1 or when the whole dataset fits in one leaf; the result is
		// then null.
		if (depth == 1 || dataset.size () <= leafSize)
			return null;
		root = new SplitNode ();
		int[] rootIndices = new int[dataset.size ()];
		for (int i = 0; i < dataset.size (); i++)
		{
			rootIndices[i] = i;
		}
		pending.add (root);
		pendingIndices.add (rootIndices);
		/*
		 * Phase I. Grow tree until all pending nodes are leaves.
		 */
		for (int i = 0; i < depth; i++)
		{
			splitPending (root);
			if (pending.isEmpty ())
				break;
		}
		/*
		 * Phase II. Convert the nodes still pending after the last level to
		 * leaves.
		 */
		Iterator pendingIndicesIter = pendingIndices.iterator ();
		// Nodes still pending after the last level become leaves in their parent's child slot;
		// parents maps each pending node to that parent. The root has none: if it is still pending,
		// no level split it and the tree is that one leaf.
		for (Iterator pendingIter = pending.iterator (); pendingIter.hasNext ();)
		{
			Node node = (Node) pendingIter.next ();
			int[] indices = (int[]) pendingIndicesIter.next ();
			SplitNode parent = (SplitNode) parents.get (node);
			if (parent == null)
				return makeLeaf (node, indices);
			for (int i = 0; i < parent.children.length; i++)
			{
				if (parent.children[i] == node)
				{
					parent.children[i] = makeLeaf (node, indices);
					parents.remove (node);
					break;
				}
			}
		}
		return root;
	}

	public void release ()
	{
		pending = null;
		pendingIndices = null;
		parents = null;
	}
	
	private void splitPending (Node root)
	{
		int[] counts = dataset.getValueCounts ();
		/*
		 * Next level of pending nodes (i.e. not split yet).
		 */
		List newPending = new LinkedList ();
		/*
		 * Indices of the corresponding instances in the dataset.
		 */
		List newPendingIndices = new LinkedList ();
		Iterator pendingIndicesIter = pendingIndices.iterator ();
		Iterator pendingIter = pending.iterator ();
		Node currentRoot = root;
		/*
		 * Main loop.
		 */
		while (pendingIter.hasNext ())
		{
			Node currentCheck = (Node) pendingIter.next ();
			SplitNode current = (SplitNode) currentCheck;
			int[] currentIndices = (int[]) pendingIndicesIter.next ();
			/*
			 * If the number of instances reaching this node is too small for a
			 * split, let it be a leaf.
			 */
			if (currentIndices.length <= leafSize)
			{
				SplitNode parent = (SplitNode) parents.get (currentCheck);
				for (int i = 0; i < parent.children.length; i++)
					if (parent.children[i] == currentCheck)
					{
						parent.children[i] = makeLeaf (current, currentIndices);
						parents.remove (currentCheck);
						break;
					}
				current.clear ();
				continue;
			}
			/*
			 * The first instance, used to follow the path from the root to
			 * this node.
			 */
			Instance checkOne = dataset.get (currentIndices[0]);
			/*
			 * Attribute to test.
			 */
			int splitBy = chooseAttribute (current, (SplitNode) currentRoot,
					checkOne);
			/*
			 * If it cannot be chosen, make this node a leaf.
			 */
			if (splitBy == -1)
			{
				SplitNode parent = (SplitNode) parents.get (currentCheck);
				for (int i = 0; i < parent.children.length; i++)
					if (parent.children[i] == currentCheck)
					{
						parent.children[i] = makeLeaf (current, currentIndices);
						parents.remove (currentCheck);
						break;
					}
				current.clear ();
				continue;
			}
			current.attr = splitBy;
			/*
			 * Check if the attribute is numeric.
			 */
			if (counts[splitBy] <= 0)
			{
				/*
				 * Routing node for a numeric split.
				 */
				current.initChildren (2);
				double[] dataset = new double[currentIndices.length];
				Set splitValues = new HashSet ();
				int undefinedCount = 0;
				/*
				 * Fill the array to be subsorted.
				 */
				for (int i = 0; i < currentIndices.length; i++)
				{
					double value = this.dataset.get (currentIndices[i]).getValue (
							splitBy);
					// Double.MAX_VALUE marks an undefined value. It sorts after every real value,
					// so the undefined instances form the tail of the sorted array and go to child
					// 0.
					if (value == Double.MAX_VALUE)
						undefinedCount++;
					dataset[i] = value;
					splitValues.add (new Double (value));
				}
				/*
				 * If all instances have the same value of the attribute, make
				 * the node a leaf if it contains a few instances (<= leaf
				 * size), or leave it pending for another attribute otherwise.
				 */
				if (splitValues.size () == 1)
				{
					if (currentIndices.length <= leafSize)
					{
						SplitNode parent = (SplitNode) parents
								.get (currentCheck);
						if (parent != null)
						{
							for (int i = 0; i < parent.children.length; i++)
								if (parent.children[i] == currentCheck)
								{
									parent.children[i] = makeLeaf (current,
											currentIndices);
									parents.remove (currentCheck);
									break;
								}
						}
						else
							currentRoot = makeLeaf (current, currentIndices);
						current.clear ();
					}
					else
					{
						// Resets the attribute so the node is requeued unsplit. The path walk in
						// chooseAttribute stops at attr -1, so it ends at this node on the next
						// level.
						current.attr = -1;
						newPending.add (current);
						newPendingIndices.add (currentIndices);
					}
					continue;
				}
				/*
				 * Randomly select a "split" value among the distinct ordered
				 * values (without the max one).
				 */
				List splitValuesList = new ArrayList (splitValues);
				Collections.sort (splitValuesList);
				// With at most two distinct values the smallest is the split, so each side gets
				// one value. Otherwise the first and last sorted values are never chosen: with 5
				// values, nextInt(3) + 1 picks index 1, 2 or 3.
				if (splitValues.size () <= 2)
					current.split = ((Double) splitValuesList.get (0))
							.doubleValue ();
				else
					current.split = ((Double) splitValuesList.get (random
							.nextInt (splitValuesList.size () - 2) + 1))
							.doubleValue ();
				/*
				 * Sort values and the corresponding indices.
				 */
				ParallelSort.sort (dataset, currentIndices);
				/*
				 * Branch 1: values not greater than "split". Branch 2: values
				 * greater than "split". Branch 0: undefined values.
				 */
				/*
				 * Find the last index of the split value.
				 */
				int index = Arrays.binarySearch (dataset, current.split);
				// Walks forward to the last copy of the split value, because binarySearch may land
				// on any of several equal entries and all of them must go left.
				while (index < dataset.length && dataset[index] == dataset[index + 1])
					index++;
				/*
				 * Add a "left" child. Make a leaf if it is small enough, add to
				 * the pending list otherwise.
				 */
				int[] currentIndices1 = new int[index + 1];
				System.arraycopy (currentIndices, 0, currentIndices1, 0,
						currentIndices1.length);
				if (currentIndices1.length <= leafSize)
				{
					LeafNode lef = new LeafNode ();
					makeLeaf (lef, currentIndices1);
					current.setChild (1, lef);
				}
				else
				{
					SplitNode left = new SplitNode ();
					current.setChild (1, left);
					newPending.add (left);
					newPendingIndices.add (currentIndices1);
					parents.put (left, currentCheck);
				}
				/*
				 * Add a "right" child.
				 */
				int copyLength = dataset.length - undefinedCount - index - 1;
				if (copyLength > 0)
				{
					int currentIndices2[] = new int[copyLength];
					System.arraycopy (currentIndices, currentIndices1.length,
							currentIndices2, 0, currentIndices2.length);
					if (currentIndices2.length <= leafSize)
					{
						LeafNode right = new LeafNode ();
						makeLeaf (right, currentIndices2);
						current.setChild (2, right);
					}
					else
					{
						SplitNode right = new SplitNode ();
						current.setChild (2, right);
						newPending.add (right);
						newPendingIndices.add (currentIndices2);
						parents.put (right, currentCheck);
					}
				}
				/*
				 * Add an "undefined" child.
				 */
				if (undefinedCount > 0)
				{
					int currentIndices3[] = new int[undefinedCount];
					System.arraycopy (currentIndices, dataset.length
							- undefinedCount, currentIndices3, 0,
							currentIndices3.length);
					if (currentIndices3.length <= leafSize)
					{
						LeafNode center = new LeafNode ();
						makeLeaf (center, currentIndices3);
						current.setChild (0, center);
					}
					else
					{
						SplitNode center = new SplitNode ();
						current.setChild (0, center);
						newPending.add (center);
						newPendingIndices.add (currentIndices3);
						parents.put (center, currentCheck);
					}
				}
				current.clear ();
			}
			/*
			 * Split is categorical.
			 */
			else
			{
				/*
				 * Number of children is the number of values of the attribute.
				 */
				current.initChildren (counts[splitBy]);
				/*
				 * Fill the array to be subsorted.
				 */
				int[] dataset = new int[currentIndices.length];
				for (int i = 0; i < currentIndices.length; i++)
					dataset[i] = (int) this.dataset.get (currentIndices[i]).getValue (
							splitBy);
				/*
				 * Sort the dataset.
				 */
				ParallelSort.sort (dataset, currentIndices);
				/*
				 * Compute the indices where the sorted value changes.
				 */
				List breakIndexes = new ArrayList ();
				double currentValue = dataset[0];
				for (int i = 0; i < dataset.length; i++)
					if (dataset[i] != currentValue)
					{
						currentValue = dataset[i];
						breakIndexes.add (new Integer (i));
					}
				// Sentinel that closes the last run. Sorted values [0,0,2,2,2] give breaks [2,5],
				// so child 0 gets positions 0-1 and child 2 gets 2-4.
				breakIndexes.add (new Integer (dataset.length));
				/*
				 * Make children according to the "break" nodes.
				 */
				int lastIndex = 0;
				for (Iterator breaks = breakIndexes.iterator (); breaks
						.hasNext ();)
				{
					int currentIndex = ((Integer) breaks.next ()).intValue ();
					int currentIndices1[] = new int[currentIndex - lastIndex];
					System.arraycopy (currentIndices, lastIndex,
							currentIndices1, 0, currentIndices1.length);
					if (currentIndices1.length <= leafSize)
					{
						LeafNode lef = new LeafNode ();
						makeLeaf (lef, currentIndices1);
						// The child slot is the category value of the run, so a category value
						// must lie within counts[splitBy].
						current.setChild (dataset[currentIndex - 1], lef);
					}
					else
					{
						SplitNode next = new SplitNode ();
						current.setChild (dataset[currentIndex - 1], next);
						newPending.add (next);
						newPendingIndices.add (currentIndices1);
						parents.put (next, currentCheck);
					}
					lastIndex = currentIndex;
				}
				current.clear ();
			}
			/*
			 * Remove from parents since it has been processed.
			 */
			parents.remove (currentCheck);
		}
		pending = newPending;
		pendingIndices = newPendingIndices;
	}

	private LeafNode makeDistributionLeaf (Node pending, int[] indices)
	{
		LeafNode node = null;
		// An existing LeafNode is filled in place; any other node is replaced by a new leaf.
		node = (pending instanceof LeafNode) ? (LeafNode) pending
				: new LeafNode ();
		/*
		 * Compute class distribution.
		 */
		node.initDistribution (dataset.getValueCounts ()[dataset.getAttributeCount () - lag]);
		for (int i = 0; i < indices.length; i++)
		{
			final int index = indices[i];
			// Each instance is counted once per target, in the class slot of each of the last lag
			// attributes.
			for (int y = 0; y < lag; y++)
				node.increment ((int) dataset.get (index).getValue (dataset.getAttributeCount () - lag + y));
		}
		/*
		 * Relative values - probability.
		 */
		node.clear ();
		for (int i = 0; i < node.dist.length; i++)
			node.dist[i] /= indices.length * lag;
		node.size = indices.length;
		return node;
	}
	
	private LeafNode makeValueLeaf (Node pending, int[] indices)
	{
		LeafNode node = null;
		node = (pending instanceof LeafNode) ? (LeafNode) pending
				: new LeafNode ();
		/*
		 * Sum the target values.
		 */
		for (int i = 0; i < indices.length; i++)
		{
			final int index = indices[i];
			node.addValue (dataset.get (index).getValue (dataset.getAttributeCount () - lag));
		}
		/*
		 * Average value.
		 */
		node.clear ();
		// Mean target value, e.g. targets 2, 4 and 6 give 4.
		node.v /= indices.length;
		node.size = indices.length;
		return node;
	}
	
	private LeafNode makeCountLeaf (Node pending, int[] indices)
	{
		LeafNode node = null;
		node = (pending instanceof LeafNode) ? (LeafNode) pending
				: new LeafNode ();
		/*
		 * Count the lag values equal to 1, per position and per instance.
		 */
		node.initDistribution (lag);
		for (int i = 0; i < indices.length; i++)
		{
			final int index = indices[i];
			double sum = 0;
			for (int y = 0; y < lag; y++)
			{
				double value = dataset.get (index).getValue (dataset.getAttributeCount () -
						lag + y);
				if (value == 1)
				{
					node.increment (y);
					sum++;
				}
			}
			// dist[y] becomes the share of instances whose y-th target is 1, and v the mean number
			// of ones. With lag 3, rows [1,0,1] and [1,1,1] give dist [1, 0.5, 1] and v 2.5.
			node.addValue (sum);
		}
		/*
		 * Relative values - probability.
		 */
		node.clear ();
		for (int i = 0; i < node.dist.length; i++)
			node.dist[i] /= indices.length;
		node.v /= indices.length;
		node.size = indices.length;
		return node;
	}
	
	private LeafNode makeLeaf (Node pending, int[] indices)
	{
		LeafNode leaf = null;
		// An unknown mode returns a null leaf.
		if (mode == MODE_DISTRIBUTION)
			leaf = makeDistributionLeaf (pending, indices);
		else if (mode == MODE_VALUE)
			leaf = makeValueLeaf (pending, indices);
		else if (mode == MODE_COUNT)
			leaf = makeCountLeaf (pending, indices);
		return leaf;
	}
	
	/**
	 * Chooses a random splitting attribute, trying them one by one from a
	 * random start and skipping the categorical attributes already used on the
	 * path from the root. Returns -1 on failure.
	 */
	private int chooseAttribute (SplitNode current, SplitNode root,
			Instance whichBranch)
	{
		Node upper = root;
		int returner = -1;
		try
		{
		int[] counts = dataset.getValueCounts ();
		// Only attributes below getAttributeCount() - lag are split on; the last lag attributes
		// are targets.
		int start = random.nextInt (dataset.getAttributeCount () - lag);
		int divide;
		boolean found = false;
		Set used = new HashSet ();
		// Follows the first instance down from the root. Every instance at the node took the same
		// path. Categorical attributes met on the way are excluded; numeric ones may be reused.
		while (upper instanceof SplitNode)
		{
			SplitNode up = (SplitNode) upper;
			if (up.attr == -1)
				break;
			if (counts[up.attr] <= 0)
			{
				double value = whichBranch.getValue (up.attr);
				if (value == Double.MAX_VALUE)
					upper = up.getChild (0);
				else if (value <= up.split)
					upper = up.getChild (1);
				else if (value > up.split)
					upper = up.getChild (2);
			}
			else
			{
				used.add (new Integer (up.attr));
				upper = up.getChild ((int) whichBranch.getValue (up.attr));
			}
		}
		divide = start;
		do
		{
			Integer integ = new Integer (divide);
			if (!used.contains (integ))
			{
				found = true;
				break;
			}
			divide++;
			// Tries each candidate attribute once, wrapping around from the random start. It
			// returns -1 only when every one is already used on the path.
			divide %= dataset.getAttributeCount () - lag;
		}
		while (divide != start);
		if (found)
			returner = divide;
		}
		catch (Throwable ignore)
		{
		}
		return returner;
	}
}
