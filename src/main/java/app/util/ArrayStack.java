package app.util;

import java.util.ArrayList;

/**
 * A minimal implementation of a stack using an ArrayList.
 *
 * @param <E> the type of elements in the stack
 */
public class ArrayStack<E> {

    /**
     * The last element is the top, so push and pop work at the end and never shift elements.
     */
    public final ArrayList<E> items;

    /**
     * Constructs a new ArrayStack with a specified initial capacity.
     *
     * @param capacity the initial capacity of the underlying ArrayList
     */
    public ArrayStack(int capacity) {
        // capacity only presizes the list; the stack can still grow past it.
        items = new ArrayList<>(capacity);
    }

    /**
     * Returns true if the stack is empty.
     *
     * @return true if the stack is empty, false otherwise
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Removes the element at the top of the stack and returns it.
     *
     * @return the element at the top of the stack
     * @throws IndexOutOfBoundsException if the stack is empty
     */
    public E pop() {
        // On an empty stack the index is -1, and remove throws IndexOutOfBoundsException.
        return items.remove(items.size() - 1);
    }

    /**
     * Pushes an item onto the top of the stack.
     *
     * @param item the item to be pushed onto the stack
     */
    public void push(E item) {
        items.add(item);
    }
}
