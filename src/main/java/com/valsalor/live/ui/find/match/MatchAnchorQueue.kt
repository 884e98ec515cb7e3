/*
 * Keeps a bounded list of users, newest first and unique by id, and logs every id after each add.
 */
package com.valsalor.live.ui.find.match

import com.valsalor.live.common.ext.L
import com.valsalor.live.data.User

import java.util.LinkedList

class MatchAnchorQueue<T>(private val maxSize: Int){

    private var queue:LinkedList<User> = LinkedList()
    fun add(e: User){
        // Eviction runs before the duplicate check, so with maxSize 3 and [A, B, C], adding B
        // drops C and leaves [A, B].
        if(queue.size >= maxSize){
            queue.pollLast()
        }
        if(!contains(e)){
            queue.addFirst(e)
        }
        var s = ""
        for(obj in queue){
            s += obj.id.toString()+" || "
        }
        L.e("所有id=>$s")
    }

    /**
     * Throws NoSuchElementException when the queue is empty, and getLast does the same.
     */
    fun getFirst():User{
        return queue.first
    }

    fun getSize():Int{
        return queue.size
    }

    fun getLast():User{
        return queue.last
    }

    private fun contains(e: User):Boolean{
        for(obj in queue){
            if(obj.id == e.id){
                return true
            }
        }
        return  false
    }
}
