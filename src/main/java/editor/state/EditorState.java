package editor.state;

import data.RankListResponse;

/**
 * State container holding offsets, positions and a buffer.
 */
public class EditorState
{
	/**
	 * All four values start at zero, and no setter checks its argument, so negative or mutually
	 * inconsistent values are stored as given.
	 */
	private int offset;
	private int length;
	private int position;
	private int count;
	private RankListResponse buffer;
	/**
	 * Starts false; the other setters never change it, so callers must flag edits through setDirty
	 * themselves.
	 */
	private boolean dirty;

	/**
	 * Create a new {@link EditorState} instance using default values.
	 */
	public EditorState()
	{
		// Created once here and never reassigned, so getBuffer always returns this same non-null
		// instance.
		buffer = new RankListResponse();
	}

	/**
	 * Store flag indicating whether this object has been changed.
	 *
	 * @param dirty
	 * 	The value to set.
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Retrieve the offset held by this object.
	 *
	 * @return the offset as an {@code int}.
	 */
	public int getOffset()
	{
		return offset;
	}

	/**
	 * Retrieve the length held by this object.
	 *
	 * @return the length as an {@code int}.
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * Retrieve the contained {@link RankListResponse} instance.
	 *
	 * @return the {@link #buffer} field value.
	 */
	public RankListResponse getBuffer()
	{
		// The returned instance is shared, so changes made through it affect this state without
		// touching the dirty flag.
		return buffer;
	}

	/**
	 * Retrieve the value of the {@link #count} field.
	 *
	 * @return the {@code int} count.
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * Set the containing instance's offset value.
	 *
	 * @param offset
	 * 	The new offset as an {@code int}.
	 */
	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	/**
	 * Retrieve the containing instance's current position.
	 *
	 * @return the position's value as an {@code int}.
	 */
	public int getPosition()
	{
		return position;
	}

	/**
	 * Set the value of the containing instance's count to a new, supplied value.
	 *
	 * @param count
	 * 	The value as an {@code int} to store in the instance's {@link #count} field.
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * Set the containing instance's length member using the supplied value.
	 *
	 * @param length
	 * 	The value as an {@code int} to store in the instance's {@link #length} field.
	 */
	public void setLength(int length)
	{
		this.length = length;
	}

	/**
	 * Whether the instance has been flagged as changed.
	 *
	 * @return the value as a {@code boolean} of the dirty flag.
	 */
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * Take the supplied value and set the containing instance's position to it.
	 *
	 * @param position
	 * 	The new position as an {@code int}.
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}
}
