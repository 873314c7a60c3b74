/*
 * Wraps a double array indexed by attribute number; getValue reads it directly, with no checks
 * beyond the array's own bounds.
 */
package forest.data;

/**
 * One row of a dataset: a value per attribute. A categorical value is the category number as a
 * double. Double.MAX_VALUE stands for an undefined numeric value.
 */
public class Instance
{
	private double[] values;

	public Instance (double[] values)
	{
		this.values = values;
	}

	public double getValue (int attribute)
	{
		return values[attribute];
	}
}
