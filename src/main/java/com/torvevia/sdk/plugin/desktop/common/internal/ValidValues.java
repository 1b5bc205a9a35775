/*
 * Presents a property bag as a read-mostly list of allowed values. The bag holds a count under
 * SI_TOTAL and entries under the keys "1" to "n". When entry "1" is itself a bag, the list is
 * multilingual: each entry is a sub-bag with an SI_DESCRIPTION string and an SI_ML_DESCRIPTION bag
 * of strings keyed by locale. Otherwise the entries are plain values. Iteration, contains and
 * isValid all scan through the iterators. Only the plain form supports add and remove, and most
 * other List operations throw UnsupportedOperationException.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidValues;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class ValidValues implements IValidValues {

	/**
	 * The caller's bag is kept by reference, so add and remove change that same bag.
	 */
	private PropertyBag _bag;
	public ValidValues(PropertyBag bag) {
		_bag = bag;
	}
	public Iterator<Object> iterator() {
		// The form is checked once, when the iterator is created, not on each step.
		if (isMultilingual()) {
			return new Iterator<Object> () {
				int spot = 0;
				public boolean hasNext() {
					// The count is re-read from SI_TOTAL on every call, so the iterator follows
					// later changes to the total.
					return spot < size(); 
				}
				public Object next() {
					// The pre-increment makes keys 1-based. With a size of 3, next() reads "1",
					// "2" and "3", and then hasNext() returns false.
					String key = Integer.toString(++spot);
					PropertyBag subBag = _bag.getPropertyBag(key);
					return subBag.getString(PropertyIDs.SI_DESCRIPTION);
				}
				public void remove() {
					throw new UnsupportedOperationException();
				}
			};
		} else {
			// The plain form hands the bag to PropertyArrayHelper, with SI_TOTAL as the count
			// property.
			PropertyArrayHelper helper = new PropertyArrayHelper(_bag, PropertyIDs.SI_TOTAL);
			return helper.iterator();
		}
	}

	public Iterator<Object> iterator(final Locale desiredLocale) {
		// A null locale or a plain list falls back to iterator(), which yields the unlocalized
		// SI_DESCRIPTION values in the multilingual case.
		if (isMultilingual() && desiredLocale != null) {
			return new Iterator<Object> () {
				int spot = 0;
				public boolean hasNext() {
					return spot < size(); 
				}
				public Object next() {
					String key = Integer.toString(++spot);
					PropertyBag subBag =
						_bag.getPropertyBag(key).getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
					return subBag.getString(desiredLocale);
				}
				public void remove() {
					throw new UnsupportedOperationException();
				}
			};
		} else {
			return iterator();
		}
	}

	/**
	 * Works as a reverse lookup. It returns the SI_DESCRIPTION of the first entry whose string for
	 * targetLocale equals localizedValue. If nothing matches, the list is plain, or the locale is
	 * null, the input comes back unchanged.
	 */
	public Object getNonLocalizedValue(Object localizedValue, Locale targetLocale) {
		if (isMultilingual() && targetLocale != null) {
			int max = size();
			for (int i = 1; i <= max; ++i) {
				String key = Integer.toString(i);
				PropertyBag subBag = _bag.getPropertyBag(key).getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
				if (subBag.getString(targetLocale).equals(localizedValue)) {
					return _bag.getPropertyBag(key).getString(PropertyIDs.SI_DESCRIPTION);
				}
			}
		}
		return localizedValue;
	}

	/**
	 * The form is decided only by whether entry "1" carries the BAG flag. A bag with no entry "1"
	 * counts as plain.
	 */
	private boolean isMultilingual() {
		Property p = _bag.getItem("1");
		return p != null && ((p.getFlags() & Property.BAG) == Property.BAG);
	}

	public int size() {
		return _bag.getInt(PropertyIDs.SI_TOTAL);
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean add(Object value) {
		if (isMultilingual()) {
			throw new UnsupportedOperationException();
		} else {
			// Appends at key size+1 and then raises the total. With size 2, the value goes under
			// "3" and SI_TOTAL becomes 3. Duplicates are accepted, and the result is always true.
			int size = size();
			_bag.setProperty(Integer.toString(++size), value);
			_bag.setProperty(PropertyIDs.SI_TOTAL, size);
			return true;
		}
	}

	public boolean remove(Object value) {
		if (isMultilingual()) {
			throw new UnsupportedOperationException();
		} else {
			// Linear scan from key "1". Only the first equal entry is removed, and null entries
			// never match.
			int pos = 1, max = size();
			boolean found = false;
			while (pos <= max) {
				Object obj = _bag.get(Integer.toString(pos));
				if ((obj != null) && obj.equals(value)) {
					found = true;
					// Shifts each later entry down one key. Removing position 2 of 4 copies "3" to
					// "2" and "4" to "3", then drops the last slot and sets the total to 3.
					for (int i = pos; i < max; ++i) {
						_bag.setProperty(Integer.toString(i), _bag.get(Integer.toString(i+1)));
					}
					_bag.remove(max);
					_bag.setProperty(PropertyIDs.SI_TOTAL, --max);
					break;
				}
				pos++;
			}
			return found;
		}		
	}

	public boolean contains(Object o) {
		return (contains(o, null));
	}

	/**
	 * The locale goes to iterator(l), so a null locale compares against unlocalized values. A null
	 * o matches only a null element.
	 */
	public boolean contains(Object o, Locale l) {
		boolean found = false;
		Iterator iterator = iterator(l);
		while (iterator.hasNext()) {
			Object subject = iterator.next();
			if (o != null)
				found = o.equals(subject);
			else found = (o == subject);
			if (found) break;
		}
		return found;
	}

	/**
	 * This and every List operation below it throw UnsupportedOperationException in both forms.
	 */
	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	public Object[] toArray(Object[] objects) {
		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection objects) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection objects) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(int i, Collection objects) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection objects) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection objects) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public Object get(int i) {
		throw new UnsupportedOperationException();
	}

	public Object set(int i, Object o) {
		throw new UnsupportedOperationException();
	}

	public void add(int i, Object o) {
		throw new UnsupportedOperationException();
	}

	public Object remove(int i) {
		throw new UnsupportedOperationException();
	}

	public int indexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	public int lastIndexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	public ListIterator<Object> listIterator() {
		throw new UnsupportedOperationException();
	}

	public ListIterator<Object> listIterator(int i) {
		throw new UnsupportedOperationException();
	}

	public List<Object> subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException();
	}
	public Object get(Object key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @throws SDKException.InvalidArg if the indicated value isn't valid
	 */
	public void isValid(Object val, Locale locale) throws SDKException.InvalidArg {
		// Returns normally at the first value that equals val, and otherwise throws InvalidArg.
		// The locale chooses which strings are compared, in the same way as in iterator(Locale).
		Iterator iter = this.iterator(locale);
		while (iter.hasNext()) {
			Object nextVal = iter.next();
			if (nextVal.equals(val)) {
				return ;
			}
		}

		throw new SDKException.InvalidArg("setValue(): Invalid value or value out of valid range.");
	}

}
