/*
 * Keeps instances in the order they were added, beside the value-count array that describes their
 * columns. The array's length is the attribute count, and columns are read by index through
 * Instance.getValue.
 */
package forest.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of instances that share one list of attributes. Each attribute is numeric when its value
 * count is 0 or less, and categorical with that many categories (values 0 to count - 1) otherwise.
 * The last attributes are the targets; tree.TreeBuilder takes their number from its lag.
 */
public class Dataset
{
	private int[] valueCounts;
	private List<Instance> instances;

	/**
	 * Creates an empty dataset whose attributes have the given value counts, one per attribute.
	 */
	public Dataset (int[] valueCounts)
	{
		// The array is kept as given, not copied, so later changes by the caller show through
		// getValueCounts.
		this.valueCounts = valueCounts;
		instances = new ArrayList<Instance> ();
	}

	/**
	 * Appends an instance, which must hold one value per attribute.
	 */
	public void add (Instance instance)
	{
		instances.add (instance);
	}

	public int size ()
	{
		return instances.size ();
	}

	public Instance get (int i)
	{
		// i is the insertion position, from 0 to size() - 1.
		return instances.get (i);
	}

	public int getAttributeCount ()
	{
		return valueCounts.length;
	}

	/**
	 * Returns the value count of each attribute: 0 or less for a numeric one, else its number of
	 * categories.
	 */
	public int[] getValueCounts ()
	{
		return valueCounts;
	}
}
