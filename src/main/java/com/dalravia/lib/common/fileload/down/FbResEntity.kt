/*
 * Describes a server resource to download by its id, url, name, CRC, type and version. Equality
 * and hash use only id, so entries with different CRCs still compare equal.
 */
package com.dalravia.lib.common.fileload.down

/**
 * res 抽象
 * 从服务器下载到本地的文件对象抽象

 */
class FbResEntity constructor() {

    constructor(id:Long):this(){
        this.id = id
    }


    var id :Long = 0 //该id只能用来做比较，资源变化要用crc对比
    var url:String = ""
    var name:String?=null
    var crc:String?=null

    var type:Int = 1
    var version:Int = 1

    override fun equals(other: Any?): Boolean {
        if(other != null && other is FbResEntity){
            return other.id == id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
