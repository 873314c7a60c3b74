/*
 * Sorts one array and reorders a second array the same way. Both overloads sort a list of
 * positions by the key at each position, then rebuild both arrays from copies in that order.
 */
package forest.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts an array of keys together with a parallel array of indices.
 */
public class ParallelSort
{
	/**
	 * Sorts keys ascending and moves each index with its key.
	 */
	public static void sort (final double[] keys, int[] indices)
	{
		Integer[] order = order (keys.length);
		// Arrays.sort on objects is a stable merge sort, so equal keys keep their original order
		// and so do their indices.
		Arrays.sort (order, new Comparator<Integer> ()
		{
			public int compare (Integer a, Integer b)
			{
				return Double.compare (keys[a.intValue ()], keys[b.intValue ()]);
			}
		});
		// Copies are needed because writing in place would overwrite values not yet read: with
		// keys {3, 1} and order {1, 0}, slot 1 must still read the old 3 after slot 0 has become
		// 1.
		double[] oldKeys = (double[]) keys.clone ();
		int[] oldIndices = (int[]) indices.clone ();
		for (int i = 0; i < order.length; i++)
		{
			keys[i] = oldKeys[order[i].intValue ()];
			indices[i] = oldIndices[order[i].intValue ()];
		}
	}

	/**
	 * Sorts keys ascending and moves each index with its key.
	 */
	public static void sort (final int[] keys, int[] indices)
	{
		Integer[] order = order (keys.length);
		Arrays.sort (order, new Comparator<Integer> ()
		{
			public int compare (Integer a, Integer b)
			{
				return Integer.compare (keys[a.intValue ()], keys[b.intValue ()]);
			}
		});
		int[] oldKeys = (int[]) keys.clone ();
		int[] oldIndices = (int[]) indices.clone ();
		for (int i = 0; i < order.length; i++)
		{
			keys[i] = oldKeys[order[i].intValue ()];
			indices[i] = oldIndices[order[i].intValue ()];
		}
	}

	/**
	 * Returns the positions 0 to n - 1 in order.
	 */
	private static Integer[] order (int n)
	{
		Integer[] order = new Integer[n];
		for (int i = 0; i < n; i++)
			order[i] = Integer.valueOf (i);
		return order;
	}
}
