package app.support;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import app.util.NaturalOrder;

/**
 * A map backed by an AVL tree. Its entries are also linked, in insertion
 * order, through the header node.
 *
 * <p>This implementation provides guaranteed log(n) time cost for the
 * {@code containsKey}, {@code get}, {@code put} and {@code
 * remove} operations.
 */
public final class AvlTreeMap extends AbstractMap
	implements Serializable
{
	/**
	 * The comparator used to maintain order in this tree map.
	 */
	public final Comparator comparator;

	/**
	 * Null when the map is empty. Every node in the tree is also in the insertion-order list that
	 * starts and ends at header.
	 */
	public AvlNode root;

	/** The number of entries in this map. */
	public int size = 0;

	/**
	 * The number of times this map has been
	 * <i>structurally modified</i>, that is, entries were added or removed.
	 */
	public int modCount = 0;

	/**
	 * The values iterated over. The {@code next} link points to the
	 * first element.  The {@code prev} link to the last.
	 */
	public final AvlNode header = new AvlNode();

	/**
	 * Entry and key views. Each of these is lazily initialized in their
	 * respective accessor methods.
	 */
	public AvlView entrySetView, keySetView;

	/**
	 * One shared instance. findNode checks identity against it to call compareTo directly instead
	 * of going through compare.
	 */
	public final static NaturalOrder defaultComparator = new NaturalOrder( 4 );

	/**
	 * Constructs an empty map which uses the default comparator.
	 */
	public AvlTreeMap()
	{
		// With the default comparator, keys must implement Comparable, and findNode throws
		// ClassCastException for any other key.
		comparator = defaultComparator;
	}

	/**
	 * Find and return the node with given key, or insert the node if not
	 * found and {@code insert} is set.
	 */
	public final AvlNode findNode( Object key,boolean insert )
	{
		Comparator comp = comparator;
		AvlNode node = root;
		AvlNode header = this.header;
		int rel = 0;

		if( node != null ){
			Comparable comparable;
			// This cast throws ClassCastException for a non-Comparable key once the tree holds at
			// least one node.
			if( comp == defaultComparator ){
				comparable = (Comparable) key;
			}else{
				comparable = null;
			}
			// Micro-optimization: avoid polymorphic calls to Comparator.compare().
			for(;;){
				Object nodeK = node.key;
				if( comparable != null )
					rel = comparable.compareTo( nodeK );
				else
					rel = comp.compare( key,nodeK );
				// An equal key returns the existing node, so put only replaces its value and size
				// stays the same.
				if( rel == 0 )
					return node;
				AvlNode child = ( rel < 0 )?node.left:node.right;
				// On exit, node is the last node visited and rel tells on which side of it the new
				// key belongs.
				if( child == null )
					break; // the rel used later.
				node = child;
			}
		}
		// Lookups stop here without touching size or modCount.
		if( !insert )
			return null;
		AvlNode created;

		if( node == null ){
			// No comparison runs on an empty tree, so the first key needs this explicit check.
			// Without it a non-Comparable key would be stored and fail only on the next put.
			if( (comp == defaultComparator) && !(key instanceof Comparable) )
			{
				throw new ClassCastException(
					key.getClass().getName()+" is not Comparable" );
			}
			// The node is given the header and the current last entry (header.prev), placing it at
			// the end of insertion order.
			created = new AvlNode( node,key,header,header.prev );
			root = created;
		}else{
			created = new AvlNode( node,key,header,header.prev );
			if( rel < 0 )
				node.left = created;
			else
				node.right = created;
			// Insert mode stops at the first rotation or at the first node whose height does not
			// change.
			rebalance( node,true );
		}
		size++;
		modCount++;
		return created;
	}

	/**
	 * Rebalance in mutations or rotations.
	 * @param node the node where rebalance begins.
	 * @param isInsert is on insertion mode.
	 */
	public final void rebalance( AvlNode node,boolean isInsert )
	{
		int lh,rh;

		// Climb the tree, verifying that each node still has AVL balance.
		for( ; node != null; node = node.parent ){
			AvlNode left = node.left;
			AvlNode right = node.right;
			lh = ( left != null )?left.height:0;
			rh = ( right != null )?right.height:0;

			// A missing child counts as height 0. After one insert or removal the difference is at
			// most 2 either way, for example lh 2 and rh 0 gives case 2.
			switch( lh - rh ){

			case -2:
				// The right subtree is too high.
				AvlNode rightLeft = right.left;
				AvlNode rightRight = right.right;
				int rightRightHeight = ( rightRight != null )?rightRight.height:0;
				int rightLeftHeight = ( rightLeft != null )?rightLeft.height:0;

				int rightDelta = rightLeftHeight - rightRightHeight;
				// A right-left shape first needs a rotation of the right subtree.
				if( rightDelta != -1 && ( rightDelta != 0 || isInsert ) )
					rotateRight( right );
				rotateLeft( node );
				// On insert, one rotation restores the subtree's height from before the insert, so
				// no ancestor changes.
				if( isInsert )
					return;
				// On removal the loop continues from node.parent, which is now the rotated
				// subtree's new root, because the subtree may have shrunk.
				break;
			case 2:
				// The left subtree is too high.
				AvlNode leftLeft = left.left;
				AvlNode leftRight = left.right;
				int leftRightHeight = ( leftRight != null )?leftRight.height:0;
				int leftLeftHeight = ( leftLeft != null )?leftLeft.height:0;

				int leftDelta = leftLeftHeight - leftRightHeight;
				// A left-right shape first needs a rotation of the left subtree.
				if( leftDelta != 1 && ( leftDelta != 0 || isInsert ) )
					rotateLeft( left );
				rotateRight( node );
				if( isInsert )
					return;
				break;
			// On insert, equal sides mean the shorter side was filled and the height is unchanged,
			// so the climb stops. On removal it means the taller side lost a level, so the climb
			// goes on.
			case 0:
				// Both sides have the same height.
				lh++;
				node.height = lh;
				if( isInsert )
					return;
				break;
			default:
				// A difference of 1 either way, for example lh 3 and rh 2 gives height 4. On
				// insert the node grew, so the climb goes on. On removal it was balanced before
				// and kept its height.
				node.height = Math.max( lh,rh )+1;
				if( !isInsert )
					return;
			}
		}
	}

	/**
	 * Right rotation.
	 * @param node is a local root node to make rotate right.
	 */
	public final void rotateRight( AvlNode node )
	{
		// Climbs the left node and lowers the root.
		//                node
		//               /    \
		//              left   right
		//             /    \
		//       leftLeft   leftRight
		// Do rotation like:
		//                left
		//               /    \
		//       leftLeft    node
		//                  /    \
		//            leftRight   right
		//
		AvlNode left = node.left;
		AvlNode right = node.right;

		// node.left must not be null. Callers rotate right only when the left side is the taller
		// one.
		AvlNode leftLeft = left.left;
		AvlNode leftRight = left.right;

		// Link leftRight with node as left.
		node.left = leftRight;
		if( leftRight != null )
			leftRight.parent = node;

		// Put left in the place of node.
		replaceChild( node,left );

		// Link node as the right child of left.
		left.right = node;
		node.parent = left;

		// Update the heights of the rotated nodes.
		int rightHeight = ( right != null )?right.height:0;
		int leftRightHeight = ( leftRight != null )?leftRight.height:0;
		// node's height is computed first because left now sits above it. Example: right 1 and
		// leftRight 2 give node 3, then leftLeft 2 gives left 4.
		int climbedHeight = Math.max(rightHeight,leftRightHeight)+1;
		node.height = climbedHeight;
		int leftLeftHeight = ( leftLeft != null )?leftLeft.height:0;
		int climbedLeftHeight = Math.max( climbedHeight,leftLeftHeight )+1;
		left.height = climbedLeftHeight;
	}

	/**
	 * Left rotation.
	 * @param node is a local root node to make rotate left.
	 */
	public final void rotateLeft( AvlNode node )
	{
		// Climbs the right node and lowers the root.
		//        node
		//       /    \
		//     left   right
		//           /     \
		// rightLeft        rightRight
		//
		// Do rotation like:
		//              right
		//             /     \
		//          node      rightRight
		//        /    \
		//  left        rightLeft
		AvlNode left = node.left;
		AvlNode right = node.right;

		// node.right must not be null. Callers rotate left only when the right side is the taller
		// one.
		AvlNode rightLeft = right.left;
		AvlNode rightRight = right.right;

		// Link rightLeft with node as right.
		node.right = rightLeft;
		if( rightLeft != null )
			rightLeft.parent = node;

		// Put right in the place of node.
		replaceChild( node,right );

		// Link node as the left child of right.
		right.left = node;
		node.parent = right;

		// Update the heights of the rotated nodes.
		int leftHeight = ( left != null )?left.height:0;
		int rightLeftHeight = ( rightLeft != null )?rightLeft.height:0;
		// node's height is computed before right's, since right is now its parent.
		int climbedHeight = Math.max(leftHeight,rightLeftHeight)+1;
		node.height = climbedHeight;
		int rightRightHeight = ( rightRight != null )?rightRight.height:0;
		int climbedRightHeight = Math.max( climbedHeight,rightRightHeight )+1;
		right.height = climbedRightHeight;
	}

	/**
	 * Puts newNode in the place of node, under the parent of node or as
	 * the root. Heights and the size of this map are not updated.
	 */
	public final void replaceChild( AvlNode node,AvlNode newNode )
	{
		AvlNode parent = node.parent;
		// Isolate the node that is replaced.
		node.parent = null;
		if( newNode != null ){
			newNode.parent = parent;
		}
		if( parent != null ){
			// Any node that is not parent.left is treated as parent.right.
			if( parent.left == node )
				parent.left = newNode;
			else
				parent.right = newNode;
		}else{
			// With no parent, node was the root. A null newNode then empties the tree.
			root = newNode;
		}
	}

	/*
	 * Removes the node from the tree, and also from the linked list of
	 * entries when relinking is set.
	 *
	 * A node with two children is replaced by the nearest node of its
	 * higher subtree, which is removed from the tree first.
	 */
	public final void removeNode( AvlNode node,boolean relinking )
	{
		// The recursive call for the replacement node passes false, so that node stays in the
		// insertion-order list while it takes node's place in the tree.
		if( relinking ){
			node.prev.next = node.next;
			node.next.prev = node.prev;
		}
		AvlNode left = node.left;
		AvlNode right = node.right;
		AvlNode parent = node.parent;
		int leftHeight;
		AvlNode candidate;
		AvlNode replacement;

		if( (left != null) && (right != null) ){
			// The replacement comes from the taller subtree, and that subtree is the one that
			// loses a node.
			if( left.height > right.height ){
				// The left side is higher: its rightmost node is chosen.
				candidate = left;
				do{
					replacement = candidate;
					candidate = candidate.right;
				}while( candidate != null );
				// The chosen node has no right child, so this recursive call detaches it,
				// rebalances up through node to the root, and counts size and modCount once.
				removeNode( replacement,false );
			}else{
				// Otherwise the leftmost node of the right side is chosen.
				candidate = right;
				do{
					replacement = candidate;
					candidate = candidate.left;
				}while( candidate != null );
				removeNode( replacement,false );
			}
			// Move the children of the removed node to the chosen node.
			left = node.left;
			leftHeight = 0;
			if( left != null ){
				leftHeight = left.height;
				replacement.left = left;
				left.parent = replacement;
				node.left = null;
			}
			right = node.right;
			int rightHeight = 0;
			if( right != null ){
				rightHeight = right.height;
				replacement.right = right;
				right.parent = replacement;
				node.right = null;
			}
			replacement.height = Math.max( leftHeight,rightHeight )+1;
			replaceChild( node,replacement );
			// The ancestors were already rebalanced and the counters already updated by the
			// recursive call, so this path returns without repeating that work.
			return;
		}
		if( left != null ){
			replaceChild( node,left );
			node.left = null;
		}else if( right != null ){
			replaceChild( node,right );
			node.right = null;
		}else{
			replaceChild( node,null );
		}
		// Climb the tree, its parents must be checked for balancing.
		rebalance( parent,false ); // parent can be null in a root case.
		--size;
		++modCount;
	}

	/**
	 * Returns a set view of the keys contained in this map.  The returned set
	 * is backed by this instance.
	 */
	@Override
	public Set keySet()
	{
		AvlView ks = keySetView;
		// Each view is created on first request and then reused, and it reads the live map.
		return ( ks != null )?ks:( keySetView = new AvlView( this,1 ) );
	}

	/**
	 * Returns a set view of the mappings contained in this map.
	 * The returned view is backed by this instance. So, any changes to this
	 * map are reflected in the returned set.
	 */
	@Override
	public Set entrySet()
	{
		AvlView es = entrySetView;
		return ( es != null )?es:( entrySetView = new AvlView( this,0 ) );
	}

	/**
	 * Finds the node holding the key of the given entry, if its value
	 * is equal to the entry's value too.
	 * @param entry is the entry to match
	 * @return the matching node, otherwise {@code null}
	 */
	public final AvlNode findEntryNode( Map.Entry entry )
	{
		final Object key = entry.getKey();
		AvlNode node;
		try{
			// put never stores a null key, so a null key skips the search. A key the comparator
			// rejects counts as absent.
			node = ( key != null )?findNode( key,false ):null;
		}catch( ClassCastException e ){
			node = null;
		}
		boolean matches = false;
		// The node matches only if its value equals the entry's value.
		if( node != null ){
			final Object nodeV = node.value;
			final Object entryV = entry.getValue();
			// Values match by identity or equals, so a null value matches only a null value.
			matches = ( nodeV == entryV )||( (nodeV != null)&&nodeV.equals( entryV ) );
		}
		return (matches)?node:null;
	}

	/**
	 * Returns {@code true} if this map contains a mapping for the specified key.
	 * <p>
	 * @param key key whose presence in this map is to be tested
	 * @return {@code true} if this map contains a mapping for the specified
	 *         key.
	 */
	@Override
	public boolean containsKey( Object key )
	{
		AvlNode node;
		try{
			// A null key or a key of the wrong type answers false instead of throwing.
			node = ( key != null )?findNode( key,false ):null;
		}catch( ClassCastException e ){
			node = null;
		}
		return ( node != null );
	}

	/**
	 * Returns the value to which the specified key is mapped,
	 * or {@code null} if this map contains no mapping for the key.
	 */
	@Override
	public Object get( Object key )
	{
		AvlNode node;
		try{
			node = ( key != null )?findNode( key,false ):null;
		}catch( ClassCastException e ){
			node = null;
		}
		return( node != null )?node.value:null;
	}

	/**
	 * Inserts a node for the key if there is none, and sets its value.
	 *
	 * @param key key with which the specified value is to be associated
	 * @param value value to be associated with the specified key
	 * @return the previous value associated with the key, or {@code null}
	 *      if there was no mapping for the key.
	 * @throws NullPointerException key is null
	 */
	@Override
	public Object put( Object key,Object value )
	{
		if( key == null )
			throw new NullPointerException( "key == null" );
		// Missing keys are inserted first, so the returned old value comes from a node that may
		// have just been created.
		AvlNode node = findNode( key,true );
		Object oldValue = node.value;
		node.value = value;
		return oldValue;
	}

	@Override
	public int size()
	{
		return size;
	}

	/**
	 * Removes the mapping for this key from this map if present.
	 * <p>
	 * @return the previous value associated with {@code key}, or
	 *         {@code null} if there was no mapping for {@code key}
	 */
	@Override
	public Object remove( Object key )
	{
		AvlNode node;
		try{
			node = ( key != null )?findNode( key,false ):null;
		}catch( ClassCastException e ){
			node = null;
		}
		if( node != null )
			removeNode( node,true );
		// removeNode does not clear the node's value, so the removed value can still be read here.
		return (node != null)?node.value:null;
	}

	/**
	 * Removes all of the mappings from this map.
	 * The map will be empty after this call returns.
	 */
	@Override
	public void clear()
	{
		// The nodes are dropped together with the root rather than unlinked one by one. A header
		// linked to itself marks the list as empty.
		root = null;
		size = 0;
		++modCount;
		header.prev = header;
		header.next = header;
	}
}
